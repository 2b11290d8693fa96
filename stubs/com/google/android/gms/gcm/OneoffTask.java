/*
 * Stand-in for Google Play services' one-off task (com.google.android.gms.gcm.OneoffTask) and its builder, which
 * no registry serves here: the service that runs the task, its tag, its extras and the window it may run in.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask {

    final String serviceName;
    final String tag;
    final Bundle extras;
    final long windowStart;

    private OneoffTask(Builder builder) {
        serviceName = builder.serviceName;
        tag = builder.tag;
        extras = builder.extras;
        windowStart = builder.windowStart;
    }

    public static class Builder {
        private String serviceName;
        private String tag;
        private Bundle extras;
        private long windowStart;

        public Builder setService(Class<? extends GcmTaskService> service) {
            serviceName = service.getName();
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /**
         * The task runs no sooner than windowStart and, on the device, no later than windowEnd seconds from now.
         */
        public Builder setExecutionWindow(long windowStart, long windowEnd) {
            this.windowStart = windowStart;
            return this;
        }

        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
