// Stand-in for gRPC's Metadata handed to a stream's start.
package rpc;

public class HeaderSet {
}
