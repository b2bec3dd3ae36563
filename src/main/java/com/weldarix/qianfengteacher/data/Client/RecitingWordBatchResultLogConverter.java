/*
 * Binds JsonConverterSerializeOnlyBase to a list of RecitingWordDefinition, adding nothing else.
 */
package com.weldarix.qianfengteacher.data.Client;

import java.util.List;

public class RecitingWordBatchResultLogConverter extends JsonConverterSerializeOnlyBase<List<RecitingWordDefinition>> {
}
