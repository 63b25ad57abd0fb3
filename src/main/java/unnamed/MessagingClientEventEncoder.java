/*
 * Stateless encoder, shared through the INSTANCE singleton, that writes one named field into an
 * ObjectEncoderContext. It adds the message's messagingClientEventExtension value under the
 * descriptor named messagingClientEventExtension.
 */
package unnamed;

import java.io.IOException;

public final class MessagingClientEventEncoder
  implements ObjectEncoder
{
  public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
  public static final FieldDescriptor messagingClientEventDescriptor = FieldDescriptor.of("messagingClientEventExtension");
  
  @Override
  public final void encode(Object paramObject, Object paramObject1)
    throws IOException
  {
    // The casts throw ClassCastException if the caller passes any other message or context type.
    MessagingEventProto paramProto = (MessagingEventProto)paramObject;
    ((ObjectEncoderContext)paramObject1).add(messagingClientEventDescriptor, paramProto.getMessagingClientEventExtension());
  }
}
