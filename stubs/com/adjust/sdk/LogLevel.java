// Stand-in for the Adjust SDK (attribution, not served here): log levels the app sets.
package com.adjust.sdk;

public enum LogLevel { SUPRESS }
