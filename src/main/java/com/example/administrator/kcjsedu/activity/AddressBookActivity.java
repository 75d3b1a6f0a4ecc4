/*
 * Entry screen for the address book. The back, teacherbook and studentbook methods each take a
 * View, the form the layout's click attributes call. The two book methods open the teacher or
 * student directory screen.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.administrator.kcjsedu.R;

public class AddressBookActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addressbook);
	}
	
	public void back(View view){
		finish();
	}

	public void teacherbook(View view){
		startActivity(new Intent(this, TeacherBookActivity.class));
	}
	public void studentbook(View view){
		startActivity(new Intent(this, StudentBookActivity.class));
	}
}
