package com.weldarix.qianfengapp.fragment.write;

/**
 * 写作重点界面: the writing emphasis of a unit writing and its audio.
 */
public class WritingImportantFragment extends WritingDirectionFragment {

    public static WritingImportantFragment newInstance(String audioUrl, String content) {
        return withArguments(new WritingImportantFragment(), audioUrl, content);
    }
}
