package initialization;

/** Stand-in for the ad SDK's start status: a plain object. */
public class InitStatus {
}
