package com.weldarix.qianfengteacher.data.Client;

/**
 * Only supports serializing results into data table representations.
 */
public class RecitingWordDefinitionLogConverter extends JsonConverterSerializeOnlyBase<RecitingWordDefinition> {
}
