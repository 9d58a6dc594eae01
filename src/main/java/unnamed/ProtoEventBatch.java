/*
 * Value object with a name and a list of LogEventDropped records, which the Firebase protobuf
 * encoder writes as tags 1 and 2. Builder starts from an empty name and a fresh list, and build
 * creates the instance.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ProtoEventBatch
 */
public final class ProtoEventBatch {

  public final String name;

  public final List<LogEventDropped> events;

  // builds a default instance once when the class is loaded
  static {
    new Builder().build();
  }

  /**
   * Stores the list exactly as given, so code that calls this constructor directly, bypassing
   * Builder, can pass a mutable list.
   */
  public ProtoEventBatch(String name, List<LogEventDropped> events) {
    this.name = name;
    this.events = events;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  // repeated events = 2
  @Encodable.Field(name = "logEventDropped")
  @Protobuf(tag = 2)
  public List<LogEventDropped> getEvents() {
    return events;
  }

  ///< string name = 1
  @Protobuf(tag = 1)
  public String getName() {
    return name;
  }

  /**
   * Builder
   */
  public static final class Builder {

    public String name = "";

    public List<LogEventDropped> events = new ArrayList<>();

    public ProtoEventBatch build() {
      // unmodifiableList is a read-only view, not a copy: a list passed to setEvents and changed
      // later changes the built batch too.
      return new ProtoEventBatch(name, Collections.unmodifiableList(events));
    }

    /**
     * Replaces the builder's list rather than appending to it.
     */
    public Builder setEvents(List<LogEventDropped> events) {
      this.events = events;
      return this;
    }

    public Builder setName(String value) {
      name = value;
      return this;
    }
  }
}
