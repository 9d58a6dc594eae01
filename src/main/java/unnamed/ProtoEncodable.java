package unnamed;

import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.ProtobufEncoder;

@Encodable
public abstract class ProtoEncodable {
    /**
     * A single shared encoder is configured once with ProtoEncoderConfig and then used for every
     * encode call.
     */
    public static final ProtobufEncoder ENCODER = ProtobufEncoder.builder().configureWith(ProtoEncoderConfig.CONFIG).build();

    public abstract Reporter buildMetadata();

    public static byte[] encode(Object obj) {
        return ENCODER.encode(obj);
    }
}
