package com.midavo.voicechat;

/**
 * Empty class that triggers the data binding code generation.
 */
public class DataBindingTriggerClass {}
