package oblanex;

import android.os.Bundle;

import app.strings.CompletionSource;

/** Answer to a chunk file request: completes with the chunk's file descriptor. */
public final class ChunkDescriptorCallback extends ServiceCallback {
    public static final String CHUNK_FILE_DESCRIPTOR = "chunk_file_descriptor";

    public ChunkDescriptorCallback(AssetPackService service, CompletionSource source) {
        super(service, source);
    }

    @Override
    protected Object result(Bundle answer) {
        return answer == null ? null : answer.getParcelable(CHUNK_FILE_DESCRIPTOR);
    }
}
