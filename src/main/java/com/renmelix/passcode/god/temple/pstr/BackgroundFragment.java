/*
 * Lets the user pick a lock-screen background from a grid of bundled images or from a new photo.
 * Tapping a bundled image stores its resource URI under "BACKGROUND-IMAGE-URI" through
 * PreferenceHelper and swaps the container back to MainFragment. The add-photo tile opens a dialog
 * that starts the camera or the gallery for a result. onActivityResult then stores the returned
 * image URI under the same key, and the fragment stays on screen. The fragment also hides the host
 * activity's title bar and recolors its main layout, so findViewId must run first.
 */
package com.renmelix.passcode.god.temple.pstr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class BackgroundFragment extends Fragment {
	RelativeLayout titleLayout;
	LinearLayout mainLayout;
	GridView backgroundGrid;
	
	/**
	 * Request codes that route each returned result to its case in onActivityResult, so they must
	 * stay distinct; being final with constant initializers lets them serve as case labels.
	 */
	private final int CAMERA_REQUEST = 1;
	private final int FILE_REQUEST = 2;
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with no parent skips the container's layout params, which is the lint warning
		// the annotation suppresses.
		View view = inflater.inflate(R.layout.background_fragment, null);		
		findViewId(view);
		
		// titleLayout and mainLayout belong to the host activity, and MainFragment makes the title
		// visible again when it is shown.
		titleLayout.setVisibility(View.GONE);
		mainLayout.setBackgroundColor(getResources().getColor(R.color.text_normal_color));
		
		// Grid position indexes straight into this array, so add_photo must stay last at index 5
		// to match the check in the click listener.
		final int[] backImages = {
			R.drawable.b1,
			R.drawable.b2,
			R.drawable.b3,
			R.drawable.b4,
			R.drawable.b5,
			R.drawable.add_photo
		};
		
        backgroundGrid.setAdapter(new GridviewAdapter(getActivity(), backImages));
        backgroundGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the last grid item is the "add photo" tile
				if(position == 5) {
					imagePickerDialog();	
				} else{
					// For example, tapping position 2 stores the URI string of backImages[2] and
					// then returns to the main screen.
					PreferenceHelper.setValue(getActivity(), "BACKGROUND-IMAGE-URI", CommonMethods.resourceToUri(getActivity(), backImages[position]).toString());
					
					// replace() without addToBackStack leaves no entry for the back button to
					// return to this grid.
					FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
					ft.replace(R.id.container, new MainFragment(), "Main Fragment");
					ft.commit();
				}
			}
        	
        });
		
		return view;
	}
	

	/**
	 * The title and main layouts are looked up in the activity's hierarchy, and only the grid
	 * comes from this fragment's own view.
	 */
	private void findViewId(View view) {
		
		titleLayout = (RelativeLayout) getActivity().findViewById(R.id.titleLayout);	
		backgroundGrid = (GridView) view.findViewById(R.id.backgroundGrid);	
		mainLayout = (LinearLayout) getActivity().findViewById(R.id.mainLayout);
		
	}
	
	
	public void imagePickerDialog() {
		final Dialog pickImageDialog = new Dialog(getActivity());
		pickImageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pickImageDialog.setContentView(R.layout.pick_image_dialog);
		pickImageDialog.findViewById(R.id.button_camera).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pickImageDialog.dismiss();	
				Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
				startActivityForResult(cameraIntent, CAMERA_REQUEST);
			}
		});
		pickImageDialog.findViewById(R.id.button_gallery).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pickImageDialog.dismiss();
				Intent fileIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				fileIntent.setType("image/*");
				startActivityForResult(fileIntent, FILE_REQUEST);
			}
		});
		pickImageDialog.show();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
			case CAMERA_REQUEST:
				if (resultCode == Activity.RESULT_OK) {
					// Without an output URI, the camera returns a small bitmap in the "data"
					// extra, which CommonMethods.getImageUri turns into a Uri.
					Uri selectedImage = CommonMethods.getImageUri(getActivity(), (Bitmap) data.getExtras().get("data"));
					// Any exception while storing, including a null Uri from the step above, is
					// caught and reported with a toast.
					try{
						PreferenceHelper.setValue(getActivity(), "BACKGROUND-IMAGE-URI", selectedImage.toString());
					} catch(Exception e) {
						Toast.makeText(getActivity(), "Image not saved..", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case FILE_REQUEST:
				if (resultCode == Activity.RESULT_OK) {
					// The gallery returns the chosen image's content Uri directly, so it is stored
					// without conversion.
					Uri selectedImage = data.getData();
					PreferenceHelper.setValue(getActivity(), "BACKGROUND-IMAGE-URI", selectedImage.toString());
				}
				break;
			default:
				break;
		}
		
	}

	
}
