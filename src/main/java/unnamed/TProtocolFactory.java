/*
 * Hands back a TProtocol that reads and writes over the TTransport it is given.
 */
package unnamed;

import java.io.Serializable;
import org.apache.thrift.transport.TTransport;

/**
 * Serializable, so implementations should hold only serializable state.
 */
public interface TProtocolFactory extends Serializable {
   TProtocol getProtocol(TTransport transport);
}
