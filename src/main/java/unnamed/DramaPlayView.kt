package unnamed

/** The view of the drama player page: it takes the reward, ticket and unlock results of its presenter. */
interface DramaPlayView : RewardActionListener
