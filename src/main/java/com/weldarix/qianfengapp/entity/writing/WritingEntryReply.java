package com.weldarix.qianfengapp.entity.writing;

/**
 * A writing service reply that carries one entry.
 */
public class WritingEntryReply<E> extends WritingReply {
    private E entry;

    public E getEntry() {
        return entry;
    }
}
