/*
 * Encodes objects to protobuf bytes with one shared encoder set up from Firebase's generated
 * transport config; subclasses supply ClientMetrics through buildMetadata.
 */
package unnamed;

import com.google.android.datatransport.runtime.AutoProtoEncoderDoNotUseEncoder;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.ProtobufEncoder;

@Encodable
public abstract class ProtoEncodable {
    /**
     * Built once when the class loads and reused by every encode call.
     */
    public static final ProtobufEncoder ENCODER = ProtobufEncoder.builder().configureWith(AutoProtoEncoderDoNotUseEncoder.CONFIG).build();

    public abstract ClientMetrics buildMetadata();

    public static byte[] encode(Object obj) {
        return ENCODER.encode(obj);
    }
}
