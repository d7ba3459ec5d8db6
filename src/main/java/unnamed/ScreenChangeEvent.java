package unnamed;

/** Posted when the screen state changes; type tells which change. */
public class ScreenChangeEvent {
    public final int type;

    public ScreenChangeEvent(int type) {
        this.type = type;
    }
}
