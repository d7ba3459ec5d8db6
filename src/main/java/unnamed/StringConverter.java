package unnamed;

import java.util.Date;

public class StringConverter implements Formatter {

    public StringConverter(String pattern) {
        new Date();
    }

    @Override
    public String format(Object value) {
        String result = (String) value;
        return result;
    }
}
