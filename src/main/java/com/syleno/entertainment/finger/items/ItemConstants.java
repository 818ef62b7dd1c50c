package com.syleno.entertainment.finger.items;

import com.syleno.entertainment.finger.R;

/**
 * Every per-item array is indexed by item code 0..ITEM_COUNT-1 and must keep the code order.
 * NO_ITEM is never a valid index. unlockKeys are stored preference keys, so renaming one loses
 * that item's saved unlock.
 */
public class ItemConstants {
	
	/* Item codes */
	public static int NO_ITEM    = -1,
					  COTTON_BUD =  0,
					  BALLPEN    =  1,
					  BALISONG   =  2,
					  PENCIL     =  3,
					  TOOTHPICK  =  4;
	
	/**
	 * Must equal the length of each per-item array, since ItemDialog and UnlockManager loop up to
	 * this count.
	 */
	public static int ITEM_COUNT = 5;
	
	/* Item score requirements */
	public static int[] unlockScores = {
		60,  // Cotton Bud unlock value
		80,  // Ballpen unlock value
		100,  // Balisong unlock value
		30,   // Pencil unlock value
		30    // Toothpick unlock value
	};
	
	/* Reference IDs */
	// Button IDs per item
	public static int[] buttonIds = {
		R.id.btn_itemCottonBud,
		R.id.btn_itemBallpen,
		R.id.btn_itemBalisong,
		R.id.btn_itemPencil,
		R.id.btn_itemToothpick
	};
	
	// Check IDs per item
	public static int[] checkIds = {
		R.id.chk_itemCottonBud,
		R.id.chk_itemBallpen,
		R.id.chk_itemBalisong,
		R.id.chk_itemPencil,
		R.id.chk_itemToothpick
	};
	
	// Item icons per item
	public static int[] itemIcons = {
		R.drawable.cottonbud,
		R.drawable.pen,
		R.drawable.balisong,
		R.drawable.pencil,
		R.drawable.chopstick,
	};
	
	// Skin marks per item
	public static int[] skinMarks = {
		R.drawable.ffimg_stabmarks_skin2,
		R.drawable.ffimg_stabmarks_skin,
		R.drawable.ffimg_skincut,
		R.drawable.ffimg_stabmarks_skin,
		R.drawable.ffimg_stabmarks_skin2,
	};
	
	// Wood marks per item
	public static int[] woodMarks = {
		R.drawable.ffimg_stabmarks_wood2,
		R.drawable.ffimg_stabmarks_wood,
		R.drawable.ffimg_woodcut,
		R.drawable.ffimg_stabmarks_wood,
		R.drawable.ffimg_stabmarks_wood2,
	};
	
	// Item drawings in the set per item
	public static int[] itemImages = {
		R.drawable.items_cottonbud,
		R.drawable.items_ballpen,
		R.drawable.items_balisong,
		R.drawable.items_pencil,
		R.drawable.items_chopstick
	};
	
	// Unlock item names
	public static int[] unlockNames = {
		R.string.unlock_cottonbud,
		R.string.unlock_ballpen,
		R.string.unlock_balisong,
		R.string.unlock_pencil,
		R.string.unlock_toothpick
	};
	
	/* Sharedpreferences keys */
	// Item unlock keys
	public static final String[] unlockKeys = {
		"CottonSwabUnlocked",
		"BallPenUnlocked",
		"BalisongUnlocked",
		"PencilUnlocked",
		"ToothpickUnlocked"
	};
}
