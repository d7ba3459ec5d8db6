package unnamed;

public class EmptyStub {

    public EmptyStub() {
        super();
    }

}
