package com.weldarix.qianfengapp.fragment.write;

/**
 * 写作范例界面: the model essay of a unit writing and its audio.
 */
public class WritingExamplesFragment extends WritingDirectionFragment {

    public static WritingExamplesFragment newInstance(String audioUrl, String content) {
        return withArguments(new WritingExamplesFragment(), audioUrl, content);
    }
}
