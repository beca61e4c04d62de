/*
 * Lists the app drawer groups: a fixed APPS entry followed by custom groups decoded from a
 * SettingData string in which each group has four ';'-terminated fields. Tapping a custom group
 * opens AppsDrawerGroupSelectAppsActivity with request code 1001, and a RESULT_OK reply rebuilds
 * the list. toggleGroupVisibility flips one group's shown flag and re-encodes all custom groups.
 */
package com.mi.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;

import java.util.ArrayList;

public class AppsDrawerGroupsActivity extends BaseCompatActivity implements AdapterView.OnItemClickListener{
	public static final int DEFAULT_FLAG = 0;
	private ArrayList<AppsDrawerGroupsActivity$GroupBean> mGroupsList;
	private AppsDrawerGroupsActivity$SampleAdapter mAdapter;
	protected LayoutInflater mInflater;

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a save from the selector, which sets RESULT_OK, triggers a reload.
		if(resultCode == RESULT_OK && requestCode == 1001){
			if(mAdapter!=null){
				initGroupsListsData();
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(this);
        // mInflater inflates the adapter's rows; the local inflater only builds the root view.
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View root = inflater.inflate(R.layout.activity_drawer_groups, null);
		ListView list = (ListView) root.findViewById(R.id.groups_list);
		// Must run before the adapter is created, since the adapter reads the list without a null
		// check.
		initGroupsListsData();
		mAdapter = new AppsDrawerGroupsActivity$SampleAdapter(this,this);
		list.setAdapter(mAdapter);
		list.setOnItemClickListener(this);
		setContentView(root);
		setTitle(R.string.drawer_groups);
	}

	/**
	 * Clears and refills the same list object so the adapter keeps seeing it.
	 */
	private void initGroupsListsData(){
		if(mGroupsList == null){
			mGroupsList = new ArrayList<AppsDrawerGroupsActivity$GroupBean>();
		}else{
			mGroupsList.clear();
		}
		//adding default APPS groups.
		mGroupsList.add(new AppsDrawerGroupsActivity$GroupBean("APPS",getString(R.string.all_apps_button_label),1,1,false));

		//adding other custom groups from SettingData.
		String groupsString = SettingData.getDrawerGroupsEnable(this);
		if(groupsString != null && !groupsString.isEmpty()){
			String[] groupsArray = groupsString.split(";");
			// String.split drops trailing empty tokens, so g1;Work;1;0; yields four tokens and one
			// group. A count that is not a multiple of four drops every custom group and leaves
			// only APPS.
			if(groupsArray.length % 4 != 0)
				return;
			for(int i = 0;i < groupsArray.length;i = i + 4){
				try{
					// A record with any empty field is skipped, and non-numeric flags raise
					// NumberFormatException, which skips only that record.
					if((groupsArray[i] != null && !groupsArray[i].isEmpty())
							&& (groupsArray[i+1] != null && !groupsArray[i+1].isEmpty())
							&& (groupsArray[i+2] != null && !groupsArray[i+2].isEmpty())
							&& (groupsArray[i+3] != null && !groupsArray[i+3].isEmpty())){
						mGroupsList.add(new AppsDrawerGroupsActivity$GroupBean(
								groupsArray[i],
								groupsArray[i+1],
								Integer.parseInt(groupsArray[i+2]),
								Integer.parseInt(groupsArray[i+3]),
								true));
					}
				}catch(NumberFormatException e){continue;}
			}
		}
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppsDrawerGroupsActivity$GroupBean group = mGroupsList.get(position);
		if(group.isUnableEdit){
			Intent intent = new Intent(AppsDrawerGroupsActivity.this,AppsDrawerGroupSelectAppsActivity.class);
			intent.putExtra("extra_group_id", group.groupId);
			intent.putExtra("extra_group_name", group.groupName);
			intent.putExtra("extra_group_is_keepapps", group.isKeepApps);
			// If the first start throws, it retries once with FLAG_ACTIVITY_NEW_TASK; a second
			// failure propagates.
			try{
				startActivityForResult(intent, 1001);
			}catch (Exception ex) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivityForResult(intent, 1001);
			}
		}else{
			Toast.makeText(this, R.string.drawer_groups_toast, Toast.LENGTH_SHORT).show();
		}
	}

	public static ArrayList getGroupsList(AppsDrawerGroupsActivity activity){
		return activity.mGroupsList;
	}

	/**
	 * Flips the icon's selected state and the group's isShow, then rebuilds the whole preference
	 * from mGroupsList, skipping the APPS entry. Example: toggling g1 Work with shown 1 and keep 0
	 * writes g1;Work;0;0;. Records skipped while loading are absent from the list, so they are not
	 * written back.
	 */
	public static void toggleGroupVisibility(AppsDrawerGroupsActivity activity,ImageView imageView,AppsDrawerGroupsActivity$GroupBean group,Context context){
		imageView.setSelected(group.isShow != 1);
		group.isShow = (group.isShow == 1) ? 0 : 1;
		if (activity.mGroupsList != null && activity.mGroupsList.size() != 0) {
			StringBuffer builder = new StringBuffer();
			for (AppsDrawerGroupsActivity$GroupBean groupItem : activity.mGroupsList) {
				if (groupItem.isUnableEdit) {
					builder.append(groupItem.groupId).append(";")
					.append(groupItem.groupName).append(";")
					.append(groupItem.isShow).append(";")
					.append(groupItem.isKeepApps).append(";");
				}
			}
			SettingData.setDrawerGroupsEnable(context, builder.toString());
		} 
	}

}
