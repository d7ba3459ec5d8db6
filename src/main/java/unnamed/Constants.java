package unnamed;

public interface Constants
{
    interface Text
    {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    }
}
