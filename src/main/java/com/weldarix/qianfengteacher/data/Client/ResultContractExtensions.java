package com.weldarix.qianfengteacher.data.Client;

/**
 * {@link ResultContract} Extension methods
 */
public class ResultContractExtensions {
}
