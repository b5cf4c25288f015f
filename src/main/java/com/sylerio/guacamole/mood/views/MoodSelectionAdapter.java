/*
 * Feeds mood entries into a RecyclerView grid. Each row shows the mood's background image, loaded
 * from the base image URL joined with the mood's image path, and the station's display name in
 * upper case. A tap on a row passes that entry to the click listener given at construction.
 */
package com.sylerio.guacamole.mood.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.core.view.universalimageview.UniversalImageView;
import com.global.guacamole.data.mood.MoodServiceWithIdDTO;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.types.OnItemClickListener;
import com.sylerio.guacamole.view.RecyclerListStateAdapter;

import javax.inject.Provider;

public class MoodSelectionAdapter
    extends RecyclerListStateAdapter<MoodSelectionAdapter.ViewHolder, MoodServiceWithIdDTO> {

  private final OnItemClickListener<MoodServiceWithIdDTO> mMoodDTOOnItemClickListener;
  /**
   * The provider is read on every bind, so a changed base URL applies to rows bound later.
   */
  private final Provider<String> mBaseImageUrlProvider;

  public MoodSelectionAdapter(
      OnItemClickListener<MoodServiceWithIdDTO> onItemClickListener,
      Provider<String> baseImageUrlProvider) {
    mMoodDTOOnItemClickListener = onItemClickListener;
    mBaseImageUrlProvider = baseImageUrlProvider;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.mood_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    MoodServiceWithIdDTO moodDTO = get(position);
    // The URL is plain concatenation: base "B/" and image "x.png" give "B/x.png", so one of the
    // two parts must supply the separator.
    holder.bind(mBaseImageUrlProvider.get() + moodDTO.getFeatures().getMood().getBackgroundImage(),
        moodDTO, mMoodDTOOnItemClickListener);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.mood_image) UniversalImageView mMoodImage;
    @BindView(R.id.mood_text) TextView mMoodDescriptionText;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(String moodImageUrl, MoodServiceWithIdDTO moodDTO, OnItemClickListener<MoodServiceWithIdDTO> onItemClickListener) {
      boolean isDoubleCell = moodDTO.getFeatures().getMood().isDoubleCell();
      // Double cells get a 2:1 image to fill the two grid columns that MoodSelectionFragment gives
      // them; single cells are square.
      mMoodImage.setAspectRatio(isDoubleCell ? 2 : 1, 1);
      mMoodImage.setUrl(moodImageUrl);
      mMoodDescriptionText.setText(moodDTO.getStation().getDisplayName().toUpperCase());
      // The click listener is replaced on every bind, so a recycled holder reports the entry it
      // now shows.
      itemView.setOnClickListener(view -> onItemClickListener.onItemClick(moodDTO));
    }
  }
}
