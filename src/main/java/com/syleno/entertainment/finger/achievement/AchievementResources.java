/*
 * Holds three parallel arrays of resource ids, one entry per achievement. Index i is the icon,
 * title and description of the achievement that AchievementChecker stores under key suffix i + 1
 * and toasts as index i, so the arrays must keep the same length and order.
 */
package com.syleno.entertainment.finger.achievement;

import com.syleno.entertainment.finger.R;

public class AchievementResources {

	public static final int[] ICON_IDS = {

			R.drawable.icon_achievement_1, 
			R.drawable.icon_achievement_2, 
			R.drawable.icon_achievement_3,			
			R.drawable.icon_achievement_4,			
			R.drawable.icon_achievement_5,			
			R.drawable.icon_achievement_6,				
			R.drawable.icon_achievement_7,				
			R.drawable.icon_achievement_8,				
			R.drawable.icon_achievement_9,				
			R.drawable.icon_achievement_10,				
			R.drawable.icon_achievement_11};
	
	/**
	 * AchievementActivity takes this array's length as the number of achievements to page through.
	 */
	public static final int[] TITLE_IDS = { 
		
		R.string.achievementtxt_ach_1,
		R.string.achievementtxt_ach_2, 
		R.string.achievementtxt_ach_3,
		R.string.achievementtxt_ach_4, 
		R.string.achievementtxt_ach_5, 
		R.string.achievementtxt_ach_6,  
		R.string.achievementtxt_ach_7, 
		R.string.achievementtxt_ach_8, 
		R.string.achievementtxt_ach_9, 
		R.string.achievementtxt_ach_10,
		R.string.achievementtxt_ach_11};
	
	public static final int[] DESC_IDS = {
		
		R.string.achievement_ach_1,
		R.string.achievement_ach_2, 
		R.string.achievement_ach_3, 
		R.string.achievement_ach_4, 		
		R.string.achievement_ach_5, 
		R.string.achievement_ach_6,
		R.string.achievement_ach_7, 
		R.string.achievement_ach_8, 
		R.string.achievement_ach_9, 
		R.string.achievement_ach_10, 
		R.string.achievement_ach_11};
}
