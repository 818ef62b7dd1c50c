/*
 * Hands one achievement key to AchievementChecker.submitAchievement, so the network report runs on
 * the thread that markUnlocked starts instead of the caller's.
 */
package com.syleno.entertainment.finger.achievement;

class SubmitTask implements Runnable {
	
	final AchievementChecker owner;
	private final String achievementId;
	
	SubmitTask(AchievementChecker owner, String achievementId) {
		this.owner = owner;
		this.achievementId = achievementId;
	}

	@Override
	public void run() {

		owner.submitAchievement(achievementId);
	}
}
