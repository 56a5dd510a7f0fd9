// Stands in for the measurement library's shaded protobuf I/O exception.
package wireformat;

import java.io.IOException;

public class InvalidWireException extends IOException {

    public InvalidWireException(Throwable cause) {
        super(cause);
    }
}
