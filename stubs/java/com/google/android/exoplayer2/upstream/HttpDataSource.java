package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/** Stand-in for the HTTP data source: only its exceptions are used. */
public interface HttpDataSource {

    /** An HTTP data source failure, with the data spec of the failed request. */
    class HttpDataSourceException extends IOException {
        public final DataSpec dataSpec;

        public HttpDataSourceException(String message, DataSpec dataSpec) {
            super(message);
            this.dataSpec = dataSpec;
        }
    }

    /** A response with an invalid status code. */
    class InvalidResponseCodeException extends HttpDataSourceException {
        public InvalidResponseCodeException(String message, DataSpec dataSpec) {
            super(message, dataSpec);
        }
    }
}
