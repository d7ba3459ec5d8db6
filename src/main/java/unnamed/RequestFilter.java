package unnamed;

public interface RequestFilter {

    boolean accept(CloudMessage msg);

}
