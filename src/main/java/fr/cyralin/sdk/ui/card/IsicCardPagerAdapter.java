/*
 * Builds the two pages of a ViewPager that show the front and back of a card described by an
 * IsicCardModel. Each call to instantiateItem inflates the front or back layout and loads that
 * side's background image with Picasso. It then walks the model's field placements and adds an
 * ImageView, a barcode or QR bitmap, or a TextView at coordinates scaled by ratio. In landscape
 * the page order is swapped so the back comes first, images are rotated 270 degrees, each box's
 * width and height trade places, and top offsets are measured up from the bottom using height. All
 * configuration is fixed in the constructor.
 */
package fr.cyralin.sdk.ui.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import fr.cyralin.sdk.android.R;
import fr.cyralin.sdk.internal.ui.styled.fonts.VerticalTextView;
import fr.cyralin.sdk.utils.ViewUtilsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class IsicCardPagerAdapter extends PagerAdapter {

    /**
     * One page per card side, front and back.
     */
    private static final int DEFAULT_PAGE_SIZE = 2;

    private final Context context;
    /**
     * Factor that turns each field's placement numbers into pixel sizes and margins; it also
     * scales the text size.
     */
    private final double ratio;
    private final boolean isLandscape;
    private final int width;
    /**
     * Read only in landscape, to measure each field's top margin from the bottom of the card area.
     */
    private final int height;
    private final IsicCardModel cardDetails;
    private final boolean isIsicApplication;
    private final String userPhotoUrl;

    private GifDrawable animatedGif;
    private final View.OnClickListener onHelpIconClick;

    public IsicCardPagerAdapter(Context context,
                                IsicCardModel cardDetails,
                                double ratio,
                                boolean isLandscape,
                                int width,
                                int height,
                                boolean isIsicApplication,
                                String userPhotoUrl,
                                View.OnClickListener onHelpIconClick) {
        this.context = context;
        this.cardDetails = cardDetails;
        this.ratio = ratio;
        this.isLandscape = isLandscape;
        this.width = width;
        this.height = height;
        this.isIsicApplication = isIsicApplication;
        this.userPhotoUrl = userPhotoUrl;
        this.onHelpIconClick = onHelpIconClick;
    }

    @Override
    public int getCount() {
        return DEFAULT_PAGE_SIZE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated layout itself as the page key, so an identity check
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);

        ViewGroup layout;

        // The front layout goes to page 0 in portrait and page 1 in landscape, and every other
        // case gets the back layout. The same test is repeated below and must stay in step with
        // this one.
        if ((!isLandscape && position == 0) || (isLandscape && position == 1)) {
            layout = (ViewGroup) inflater.inflate(R.layout.card_front_view, container, false);
        } else {
            layout = (ViewGroup) inflater.inflate(R.layout.card_back_view, container, false);
        }

        // The padding values are raw pixels, not dp.
        layout.setPadding(0, 12, 0, 0);

        container.addView(layout);

        // A null model or a null placement list leaves the page showing only what the inflated
        // layout draws.
        if (cardDetails != null && cardDetails.getFieldsPositions() != null) {
            if ((!isLandscape && position == 0) || (isLandscape && position == 1)) {
                ImageView frontCardView = layout.findViewById(R.id.front_card);
                final GifImageView animatedImageView = layout.findViewById(R.id.isic_globe);

                // A null or empty URL clears the image, so the view shows nothing instead of an
                // old drawable.
                if (cardDetails.getRectoImage() != null && cardDetails.getRectoImage().length() > 0) {
                    if (isLandscape) {
                        // Rotated 270 degrees so the artwork fits a landscape page.
                        Picasso.get()
                                .load(cardDetails.getRectoImage())
                                .rotate(270)
                                .into(frontCardView);
                    } else {
                        Picasso.get().load(cardDetails.getRectoImage()).into(frontCardView);
                    }
                } else {
                    frontCardView.setImageBitmap(null);
                }
            } else if ((!isLandscape && position == 1) || (isLandscape && position == 0)) {
                ImageView backCardView = layout.findViewById(R.id.back_card);

                if (cardDetails.getVersoImage() != null && cardDetails.getVersoImage().length() > 0) {
                    final GifImageView animatedImageView = layout.findViewById(R.id.isic_globe);

                    if (isLandscape) {
                        // NO_STORE keeps Picasso from putting the back image into its memory
                        // cache, unlike the front image.
                        Picasso.get()
                                .load(cardDetails.getVersoImage())
                                .memoryPolicy(MemoryPolicy.NO_STORE)
                                .rotate(270)
                                .into(backCardView);
                    } else {
                        Picasso.get()
                                .load(cardDetails.getVersoImage())
                                .memoryPolicy(MemoryPolicy.NO_STORE)
                                .into(backCardView);
                    }
                } else {
                    backCardView.setImageBitmap(null);
                }
            }

            // A field belongs on this page when its side matches. In portrait, side 0 goes on page
            // 0 and side 1 on page 1; in landscape, side 1 is on page 0 and side 0 on page 1, so
            // side 0 always lands on the front layout.
            for (ISicCardPositionModel fp : cardDetails.getFieldsPositions()) {
                if ((!isLandscape && (position == 0 && fp.getSide() == 0))
                        || (!isLandscape && (position == 1 && fp.getSide() == 1))
                        || (isLandscape && (position == 0 && fp.getSide() == 1))
                        || (isLandscape && (position == 1 && fp.getSide() == 0))) {

                    RelativeLayout cardLayout;
                    // Side 0 fields go into the front container and side 1 fields into the back
                    // one.
                    if ((!isLandscape && position == 0) || (isLandscape && position == 1)) {
                        cardLayout = layout.findViewById(R.id.cardFrontLayout);
                    } else {
                        cardLayout = layout.findViewById(R.id.cardBackLayout);
                    }

                    // A field keyed "picture" is treated as an image whatever its type.
                    if (fp.getKey().contentEquals("picture") || fp.getType().contentEquals("image")) {
                        int imageWidth;
                        int imageHeight;
                        int left;
                        int top;

                        // Portrait reads the placement as left, top, width and height at indices 0
                        // to 3. Landscape turns the box: width comes from index 3, height from
                        // index 2, left from index 1, and top is the adapter height minus the box
                        // height minus scaled index 0. With ratio 0.5 and placement [40, 60, 200,
                        // 100], portrait gives left 20, top 30 and a 100 by 50 box; landscape with
                        // height 600 gives left 30, a box 50 wide and 100 high, and top 600 - 100
                        // - 20 = 480.
                        if (isLandscape) {
                            imageWidth = (int) (fp.getPosition().get(3) * ratio);
                            imageHeight = (int) (fp.getPosition().get(2) * ratio);
                            left = (int) (fp.getPosition().get(1) * ratio);
                            top = height - imageHeight - (int) (fp.getPosition().get(0) * ratio);
                        } else {
                            imageWidth = (int) (fp.getPosition().get(2) * ratio);
                            imageHeight = (int) (fp.getPosition().get(3) * ratio);
                            left = (int) (fp.getPosition().get(0) * ratio);
                            top = (int) (fp.getPosition().get(1) * ratio);
                        }

                        ImageView imageView = new ImageView(context);

                        RelativeLayout.LayoutParams llImg = new RelativeLayout.LayoutParams(imageWidth, (imageHeight));

                        llImg.setMargins(left, top, 0, 0);
                        imageView.setLayoutParams(llImg);
                        // The white background shows as a blank box until an image arrives, and
                        // stays if nothing is loaded.
                        imageView.setBackgroundColor(Color.WHITE);


                        // Matches the 270-degree turn applied to the card artwork in landscape.
                        float rotation = 0;
                        if (isLandscape) {
                            rotation = 270;
                        }

                        // The photo URL given to the constructor; an empty one leaves the white
                        // box showing.
                        String userPictureUrl = userPhotoUrl;

                        // Picture fields take the constructor's photo URL, and isEmpty is called
                        // on it, so it must be non-null whenever such a field exists. Other image
                        // fields load the field's own value as a URL and stay blank when it is
                        // empty.
                        if (fp.getKey().contentEquals("picture")) {
                            if (!userPictureUrl.isEmpty()) {
                                Picasso.get().load(userPictureUrl).rotate(rotation).into(imageView);
                            }
                        } else {
                            if (fp.getValue().length() > 0) {
                                Picasso.get().load(fp.getValue()).rotate(rotation).into(imageView);
                            }
                        }
                        cardLayout.addView(imageView);
                    } else {
                        int newWidth;
                        int newHeight;
                        int left;
                        int top;

                        // Same coordinate mapping as in the image branch above.
                        if (isLandscape) {
                            newWidth = (int) (fp.getPosition().get(3) * ratio);
                            newHeight = (int) (fp.getPosition().get(2) * ratio);
                            left = (int) (fp.getPosition().get(1) * ratio);
                            top = height - newHeight - (int) (fp.getPosition().get(0) * ratio);
                        } else {
                            newWidth = (int) (fp.getPosition().get(2) * ratio);
                            newHeight = (int) (fp.getPosition().get(3) * ratio);
                            left = (int) (fp.getPosition().get(0) * ratio);
                            top = (int) (fp.getPosition().get(1) * ratio);
                        }

                        // Barcode and QR fields are drawn as generated bitmaps; any other type
                        // becomes text.
                        if (fp.getType().contentEquals("barcode") || fp.getType().contentEquals("qrcode")) {
                            ImageView imageView = new ImageView(context);

                            RelativeLayout.LayoutParams llImg = new RelativeLayout.LayoutParams(newWidth, (newHeight));
                            llImg.setMargins(left, top, 0, 0);
                            imageView.setLayoutParams(llImg);
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                            try {
                                MultiFormatWriter writer = new MultiFormatWriter();
                                String finalData = fp.getValue();
                                // "qrcode" selects QR_CODE and "barcode" selects CODE_39. In
                                // landscape the requested width and height are swapped because the
                                // bitmap is turned -90 degrees afterwards, so it then matches the
                                // rotated box.
                                BitMatrix bm = writer.encode(
                                        finalData,
                                        fp.getType().contentEquals("qrcode") ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_39,
                                        ViewUtilsKt.getValueFromDP(context, isLandscape ? newHeight : newWidth),
                                        ViewUtilsKt.getValueFromDP(context, isLandscape ? newWidth : newHeight));
                                BarcodeEncoder encoder = new BarcodeEncoder();
                                Bitmap bmp = encoder.createBitmap(bm);

                                if (isLandscape) {
                                    //Rotation du code-barres
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate(-90);
                                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                                }

                                imageView.setImageBitmap(bmp);
                            } catch (Exception e) {
                                Log.d("ISICardPagerAdapter", "Error barcode : " + e.getMessage());
                            }

                            cardLayout.addView(imageView);
                        } else {
                            TextView textView;
                            // Landscape uses VerticalTextView so the text runs along the turned
                            // card.
                            if (isLandscape) {
                                textView = new VerticalTextView(context, null);
                            } else {
                                textView = new TextView(context);
                            }
                            RelativeLayout.LayoutParams llTextView = new RelativeLayout.LayoutParams(newWidth, newHeight);
                            // The box for the "isic_number" key is lifted 6 pixels, and all other
                            // text boxes 16.
                            if (fp.getKey().equals("isic_number")) {
                                llTextView.setMargins(left, top - 6, 0, 0);
                            } else {
                                llTextView.setMargins(left, top - 16, 0, 0);
                            }
                            textView.setLayoutParams(llTextView);
                            textView.setTextColor(Color.BLACK);

                            // setTextSize takes scaled pixels, so the value is divided by density.
                            // With ratio 1.5 and density 3.0, the base size of 16 becomes 8.
                            textView.setTextSize(16 * (float) ratio / context.getResources().getDisplayMetrics().density);
                            // Validity and school name come from the model's own fields rather
                            // than the placement value, and every other key shows the placement
                            // value.
                            if (fp.getKey().contentEquals("validity")) {
                                textView.setText(getCardValidityDate(cardDetails.getValidFrom(), cardDetails.getValidTo()));
                            } else if (fp.getKey().contentEquals("ETABLISSEMENT")) {
                                textView.setText(cardDetails.getSchoolName());
                            } else if (fp.getKey().contentEquals("birthday")) {
                                try {
                                    // Reformats a yyyy-MM-dd value to dd/MM/yyyy, and a value that
                                    // cannot be parsed is shown as given.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy'-'MM'-'dd", Locale.getDefault());
                                    Date date = sdf.parse(fp.getValue());

                                    if (date != null) {
                                        sdf = new SimpleDateFormat("dd'/'MM'/'yyyy", Locale.getDefault());
                                        textView.setText(sdf.format(date));
                                    } else {
                                        textView.setText(fp.getValue());
                                    }
                                } catch (Exception e) {
                                    textView.setText(fp.getValue());
                                }
                            } else {
                                textView.setText(fp.getValue());
                            }

                            cardLayout.addView(textView);
                        }
                    }
                }
            }
        }

        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object item) {
        // Removes the layout that instantiateItem returned, which is the item object here.
        container.removeView((View) item);
    }

    ////////////////////////////////////////////////////////////////////////
    //                          Private methods                           //
    ////////////////////////////////////////////////////////////////////////

    private String getCardValidityDate(String _validFrom, String _validTo) {

        // Turns two yyyy-MM-dd strings into "MM/yyyy - MM/yyyy". For example, month 3 of year Y to
        // month 8 of year Z gives "03/Y - 08/Z".
        String validFrom = "";
        String validTo = "";
        Date vFrom = null;
        Date vTo = null;
        // Each step has its own try, so one bad date does not spoil the other. A null or
        // unparsable input leaves its Date null, formatting null then throws and is caught, and
        // that side becomes empty, giving "03/Y - " or just " - ".
        try {
            vFrom = new SimpleDateFormat("yyyy-MM-dd").parse(_validFrom);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            vTo = new SimpleDateFormat("yyyy-MM-dd").parse(_validTo);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // These formatters use the default locale because no Locale is passed.
            validFrom = new SimpleDateFormat("MM/yyyy").format(vFrom);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            validTo = new SimpleDateFormat("MM/yyyy").format(vTo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return validFrom + " - " + validTo;
    }
}
