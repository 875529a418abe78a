/*
 * Forwards the content type and length to the wrapped body. While writing, it pipes the bytes
 * through a counting sink that reports the running total to the listener after each chunk. Each
 * writeTo call builds a fresh counter, so a body written twice reports from zero again.
 */
package com.ixnetor.community.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps an upload body and reports to the listener how many of its bytes have been written.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final ProgressListener listener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        requestBody.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through CountingSink, so the final progress call
        // is made before writeTo returns.
        bufferedSink.flush();
    }

    private final class CountingSink extends ForwardingSink {
        private long written;
        private long total = -1;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            if (total == -1) {
                // Read on the first chunk: a 1000-byte body written as 600 then 400 reports (600,
                // 1000, false) then (1000, 1000, true). If the length is unknown (-1), it is read
                // again on every chunk and done is never true.
                total = contentLength();
            }
            written += byteCount;
            listener.onProgress(written, total, written == total);
        }
    }
}
