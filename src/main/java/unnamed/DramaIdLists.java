package unnamed;

import java.util.List;

/** The two drama id lists the server answers to a posted list of drama ids. */
public class DramaIdLists {
    public List<String> idList;
    public List<String> extraIdList;
}
