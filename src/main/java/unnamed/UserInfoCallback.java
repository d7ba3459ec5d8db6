package unnamed;

/** A listener registered with the user-info provider for the user's state. */
public interface UserInfoCallback extends UserStateListener {
}
