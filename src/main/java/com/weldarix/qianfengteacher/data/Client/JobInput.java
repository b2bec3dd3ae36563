package com.weldarix.qianfengteacher.data.Client;

/**
 * The base class of job input requests
 */
public class JobInput<TIn> extends RequestContext {
}
