// Stand-in for Scoreloop's client (com.scoreloop.client.android): receives the answer of a call that may take time.
package com.scoreloop.client.android.core.model;

public interface Continuation<T> {
    void withValue(T pValue, Exception pException);
}
