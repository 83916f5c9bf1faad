/*
 * Displays one zoomable image and closes the hosting activity when the image is tapped. The image
 * path travels in the fragment's arguments Bundle, is read back in onCreateView, and is appended
 * to a fixed host prefix before Glide loads it into the bound PhotoView.
 */
package com.ixmenex.opal.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.util.ImageUtil;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageViewFragment extends Fragment
{
    private View view;
    @BindView(R.id.photo_view)
    PhotoView photoView;
    private String imageString;

    /**
     * The no-argument constructor lets the system recreate the fragment; the path is then still
     * available from its saved arguments.
     */
    public ImageViewFragment()
    {
    }

    /**
     * The path goes into the arguments rather than a field so it survives recreation.
     */
    public ImageViewFragment(String imageString)
    {
        Bundle arguments = new Bundle();
        arguments.putString("imageString", imageString);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // getArguments is null if the no-argument constructor was used without setArguments.
        imageString = getArguments().getString("imageString");
        view = inflater.inflate(R.layout.fragment_image_view, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView()
    {
        // init image
        Glide.with(getContext()).load("https://app.example" + imageString).apply(ImageUtil.options_full).into(photoView);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener()
        {
            @Override
            public void onPhotoTap(View view, float x, float y)
            {
                // Tapping anywhere on the photo finishes the whole hosting activity.
                getActivity().finish();
            }
        });
    }
}
