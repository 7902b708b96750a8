package com.eltavia.everyday.reader.model.db;

/**
 * Value a remove Single emits once its work is done.
 */
public class CompletionResult {
}
