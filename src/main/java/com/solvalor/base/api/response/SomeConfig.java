/*
 * Wraps one boxed Boolean flag, ggAll, which reads back null until it is set.
 */
package com.solvalor.base.api.response;

public class SomeConfig {
    private Boolean ggAll;

    public Boolean getGgAll() {
        return ggAll;
    }

    public void setGgAll(Boolean ggAll) {
        this.ggAll = ggAll;
    }
}
