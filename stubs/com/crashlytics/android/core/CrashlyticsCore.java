/*
 * Stand-in for the Crashlytics core, which no registry here serves. It keeps the disabled flag
 * that GameActivity sets and reports nothing.
 */
package com.crashlytics.android.core;

public class CrashlyticsCore {
    final boolean disabled;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
