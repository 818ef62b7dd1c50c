/*
 * Lists achievements one page at a time. onCreate inflates visibleRows rows (3, or 5 on large
 * screens) from the AchievementResources arrays and styles each row by the unlocked flags from
 * AchievementChecker. The scroll buttons move scrollOffset by a whole page, and refreshRows
 * rewrites the same row views for that page instead of inflating more. Index i of the unlocked
 * array and index i of each resource array name the same achievement.
 */
package com.syleno.entertainment.finger.achievement;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syleno.entertainment.finger.R;

public class AchievementActivity extends Activity implements View.OnClickListener {
	
	private View [] rows;

	/**
	 * Index of the achievement shown in row 0; it only changes by visibleRows, so it stays a
	 * multiple of the page size.
	 */
	private int scrollOffset;
	private int visibleRows;	
	
	private boolean[] unlocked;
	
	private View scrollUpButton;
	private View scrollDownButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_achievement);
		
		this.scrollOffset = 0;
		
		unlocked = new AchievementChecker(this).getUnlockedStates();
		
		visibleRows = 3;
		
		// Masking keeps only the size bucket, so both large and xlarge screens get five rows.
		int size = this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		
		if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE)
			visibleRows = 5; 
		
		rows =  new ViewGroup[visibleRows];
		
		// Fonts are set only here; refreshRows changes just text, images and backgrounds, so the
		// rows keep these typefaces.
		Typeface font1 = Typeface.createFromAsset(getAssets(),"fonts/wayoshi.ttf");
		Typeface font2 = Typeface.createFromAsset(getAssets(),"fonts/BebasNeue.otf");
		
		ViewGroup table = (ViewGroup) this.findViewById(R.id.table_achievements);
		
		View row;
		ImageView icon;
		TextView desc;
		
		// The first page shows achievements 0 to visibleRows - 1; with 11 entries, both page sizes
		// fit.
		for (int i=0;i<visibleRows;i++) {
			
			row = View.inflate(this, R.layout.row_achievement, null);	
			
			row.setBackgroundResource(unlocked[i] ? R.drawable.bg_achievementbox  : R.drawable.bg_achievementbox_locked) ;
			
			icon = (ImageView)row.findViewById(R.id.img_achievementIcon);			
			icon.setImageResource(AchievementResources.ICON_IDS[i]);			
			
			row.findViewById(R.id.holder_achievementTxt).setBackgroundResource(unlocked[i] ? R.drawable.bg_achievementtxt : R.drawable.bg_achievementtxt_locked );
			
			TextView title = (TextView)row.findViewById(R.id.txt_achievementTitle);
			
			title.setTypeface(font1);
			title.setText(AchievementResources.TITLE_IDS[i]);
			
			desc = (TextView)row.findViewById(R.id.txt_achievementTxt);
			desc.setTypeface(font2);
			desc.setText(AchievementResources.DESC_IDS[i]);
			
			table.addView(row);
			
			this.rows[i] = row;
		}
		
		this.scrollDownButton = findViewById(R.id.btn_scrollDown);
		this.scrollDownButton.setOnClickListener(this);
		
		this.scrollUpButton = findViewById(R.id.btn_scrollUp);
		this.scrollUpButton.setOnClickListener(this);
		
		
		findViewById(R.id.btn_back).setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {

		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
	}
	
	@Override
	protected void onDestroy() {

		super.onDestroy();
	}
	
	/**
	 * Row i shows achievement i + scrollOffset. With 3 rows at offset 9, rows 0 and 1 show entries
	 * 9 and 10, and row 2 is hidden, which disables scroll-down.
	 */
	private void refreshRows() {		
		
		boolean disabled = false;
			
		for(int i=0;i<visibleRows;i++) {
			
			if(i+scrollOffset >= AchievementResources.TITLE_IDS.length) {
				
				rows[i].setVisibility(View.INVISIBLE);
				disabled = true;
				continue;
			}
			
			rows[i].setBackgroundResource(unlocked[i+scrollOffset] ? R.drawable.bg_achievementbox  : R.drawable.bg_achievementbox_locked) ;
			
			rows[i].findViewById(R.id.holder_achievementTxt).setBackgroundResource(unlocked[i+scrollOffset] ? R.drawable.bg_achievementtxt : R.drawable.bg_achievementtxt_locked );
			
			ImageView icon = (ImageView)rows[i].findViewById(R.id.img_achievementIcon);			
			icon.setImageResource(AchievementResources.ICON_IDS[i+scrollOffset]);	
			
			TextView title = (TextView)rows[i].findViewById(R.id.txt_achievementTitle);
			title.setText(AchievementResources.TITLE_IDS[i+scrollOffset]);
			
			TextView desc = (TextView)rows[i].findViewById(R.id.txt_achievementTxt);
			desc.setText(AchievementResources.DESC_IDS[i+scrollOffset]);
			
			rows[i].setVisibility(View.VISIBLE);
		}
		
		// Scrolling up is possible from any page after the first.
		this.scrollUpButton.setEnabled(this.scrollOffset > 0);
		this.scrollDownButton.setEnabled(!disabled);
	}
	
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		
			case R.id.btn_scrollUp : {
				
				if(this.scrollOffset > 0) {
				
					this.scrollOffset -= visibleRows;					
					refreshRows();
				}
				
				break;
			}
			
			case R.id.btn_scrollDown : {
				
				// Moves only if the next page would start before the end: with 3 rows the offsets
				// run 0, 3, 6, 9, and at 9 the sum 12 stops it.
				if(this.scrollOffset+visibleRows < AchievementResources.TITLE_IDS.length) {
					
					this.scrollOffset += visibleRows;					
					refreshRows();
				}
				
				break;
			}
			
			case R.id.btn_back : {
				
				finish();
			}
			
		}
	
	}
}
