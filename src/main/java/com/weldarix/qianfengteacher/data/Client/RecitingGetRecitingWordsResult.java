/*
 * Response for the reciting-words request: a forward-paged contract whose items are
 * RecitingWordState values.
 */
package com.weldarix.qianfengteacher.data.Client;

public class RecitingGetRecitingWordsResult extends ForwardPagedResultContract<RecitingWordState> {
}
