package com.midavo.voicechat;

/**
 * DataBinding compile-time constants.
 */
public class BR {

    /**
     * Id 0 stands for every bindable property at once.
     */
    public static final int _all = 0;
}
