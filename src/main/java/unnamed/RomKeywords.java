/*
 * Holds decoded keyword strings as interface constants, computed when the interface is
 * initialized. Unlike the array of the same name in RomDetector, restrictedBoards here is a single
 * String.
 */
package unnamed;

public interface RomKeywords {
    String romPropertyNameA = StringDecoder.decode(new byte[] {}, new byte[] {});
    String manufacturerName = StringDecoder.decode(new byte[] {}, new byte[] {});
    String romPropertyNameB = StringDecoder.decode(new byte[] {}, new byte[] {});
    String boardKeyword = StringDecoder.decode(new byte[] {}, new byte[] {});
    String modelKeywordTwo = StringDecoder.decode(new byte[] {}, new byte[] {});
    String modelKeywordOne = StringDecoder.decode(new byte[] {}, new byte[] {});
    String brandKeyword = StringDecoder.decode(new byte[] {}, new byte[] {});
    String restrictedBoards = StringDecoder.decode(new byte[] {}, new byte[] {});
}
