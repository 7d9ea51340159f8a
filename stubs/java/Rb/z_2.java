package Rb;

/** Stand-in for the player interface: only its event listener is used. */
public interface z_2 {

    /** Player event listener. */
    interface b_2 {
        /** Timeline changed. */
        void a(H_2 timeline, Object manifest, int reason);

        /** Tracks changed. */
        void a(jc.B_2 trackGroups, uc.j_2 trackSelections);

        /** Loading changed. */
        void a(boolean isLoading);

        /** Repeat mode changed. */
        void a(int repeatMode);

        /** Shuffle mode changed. */
        void b(boolean shuffleEnabled);

        /** Playback parameters changed. */
        void a(x_2 playbackParameters);

        /** Seek processed. */
        void e();

        /** Position discontinuity. */
        void b(int reason);

        /** Player error. */
        void a(h_2 error);

        /** Player state changed: 1 idle, 2 buffering, 3 ready, 4 ended. */
        void a(boolean playWhenReady, int playbackState);
    }
}
