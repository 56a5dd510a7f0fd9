// Stand-in for a data source read into message digests by ranges.
package remote;

import java.security.MessageDigest;

public interface Sink {

    long getCapacity();

    void updateDigests(MessageDigest[] digests, long offset, int size);
}
