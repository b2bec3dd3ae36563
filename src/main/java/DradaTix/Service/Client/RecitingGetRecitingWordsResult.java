/*
 * Forward-paged result whose items are RecitingWordState entries; it adds nothing to
 * ForwardPagedResultContract.
 */
package DradaTix.Service.Client;

public class RecitingGetRecitingWordsResult extends ForwardPagedResultContract<RecitingWordState> {

}
