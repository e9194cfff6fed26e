/*
 * Fills a RecyclerView with a fixed list of 42 Arabic categories, each card showing a title, a
 * number string and an image taken from three parallel arrays at the same index.
 * onCreateViewHolder inflates one card layout per row, and onBindViewHolder fills it and sets a
 * click that opens ListMessage with the row index as "ms" and the title as "mstitle". The row
 * count comes from titles alone, so details and images must hold an entry at every index titles
 * has, in the same order.
 */
package com.melbetor.halatiandeibarati.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melbetor.halatiandeibarati.R;
import com.melbetor.halatiandeibarati.ui.ListMessage;

public class ListAllDepartment extends RecyclerView.Adapter<ListAllDepartment.ViewHolder>

{
    /**
     * Row titles. Their length sets getItemCount, so any entry added or removed here needs a
     * matching entry at the same index in details and images, or binding that row throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {
            "حالات إسلامية",
            "حالات  شوق",
            "حالات  الى الأم",
            "حالات  حب وغرام",
            "حالات الأعياد",
            "حالات نكت",
            "حالات درر",
            "حالات حكم",
            "حالات امثال",
            "حالات مقالب",
            "أقوال مأثورة",
            "أقوال علي بن أبي طالب",
            "أسماء الله الحسنى",
            "هل تعلم",
            "أدعية مستجابة",
            "كلام حزين",
            "حكم مضحكة",
            "شعر أصيل",
            "كلمات رومانسية",
            "كلمات وخواطر",
            "معلومات مفيدة",
            "حالات عن يوم الجمعة",
            "كلمات عن عيد الحب",
            "رسائل تهاني",
            "رسائل واتس اب",
            "حالات مزخرفة",
            "عبارات مؤلمة",
            "عبارات عن الامل",
            "حالات صداقة",
            "حالات واتس اب 1",
            "حالات مسجات وداع وفراق",
            "حالات مدح",
            "حالات العيد",
            "حالات متنوعة",
            "حالات رمضانية",
            "حالات حكم وأمثال",
            "حالات عتاب",
            "حالات صباحية",
            "حالات مسائية",
            "حالات الم وحزن",
            "حالات إعتذار",
            "حالات واتس اب 2"

    };

    /**
     * Text shown in department_size for the row with the same index. It is held as strings because
     * TextView.setText with an int would treat the value as a string resource ID.
     */
    private String[] details = {
            "1282",
            "1013",
            "199",
            "846",
            "100",
            "539",
            "534",
            "100",
            "100",
            "511",
            "83",
            "56",
            "95",
            "52",
            "55",
            "50",
            "61",
            "51",
            "51",
            "41",
            "50",
            "247",
            "41",
            "65",
            "154",
            "940",
            "75",
            "50",
            "15",
            "1456",
            "364",
            "273",
            "412",
            "667",
            "320",
            "529",
            "422",
            "279",
            "148",
            "368",
            "64",
            "1496",
    };

    /**
     * Drawable resource IDs in title order. A drawable may serve several rows, e.g. feast at
     * indices 4, 22 and 32.
     */
    private int[] images = {
            R.drawable.islamic,
            R.drawable.longing,
            R.drawable.mother,
            R.drawable.love,
            R.drawable.feast,
            R.drawable.laughs,
            R.drawable.drr,
            R.drawable.rule,
            R.drawable.example,
            R.drawable.mold,
            R.drawable.amrish,
            R.drawable.ali,
            R.drawable.god,
            R.drawable.kow,
            R.drawable.prayer,
            R.drawable.sad,
            R.drawable.laughs,
            R.drawable.feal,
            R.drawable.romence,
            R.drawable.thoughts,
            R.drawable.condemned,
            R.drawable.friday,
            R.drawable.feast,
            R.drawable.congratulations,
            R.drawable.whatsapp,
            R.drawable.decorated,
            R.drawable.apologizes,
            R.drawable.hope,
            R.drawable.frind,
            R.drawable.whatsapp,
            R.drawable.sad,
            R.drawable.wood,
            R.drawable.feast,
            R.drawable.mona,
            R.drawable.ramthan,
            R.drawable.rule,
            R.drawable.angre,
            R.drawable.morning,
            R.drawable.evening,
            R.drawable.hurts,
            R.drawable.apologizes,
            R.drawable.whatsapp
    };


    @Override
    public ListAllDepartment.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so the layout's root layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_all_department, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // position indexes all three arrays directly, since this list has no header or extra rows
        // that would shift it.
        holder.department_type.setText(titles[position]);
        holder.department_size.setText(details[position]);
        holder.department_image.setImageResource(images[position]);
        // A new listener is set on every bind and replaces the one left from the card's previous
        // row, so a recycled card opens the row it now shows.
        holder.cardView_department.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ListMessage.class);
                // ms is the 0-based row index, 0 to 41 for this list. ListAllDepartmentEnglish
                // sends values from 42 upward.
                intent.putExtra("ms", position);
                intent.putExtra("mstitle", titles[position]);
                v.getContext().startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The length of titles alone gives 42 rows.
        return titles.length;
    }

    /**
     * Holds the card's four child views, looked up once when the card is created, so that each
     * later bind sets them without searching the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView department_image;
        public TextView department_type, department_size;
        public CardView cardView_department;

        public ViewHolder(View itemView) {
            super(itemView);
            department_image = itemView.findViewById(R.id.department_image);
            department_type = itemView.findViewById(R.id.department_type);
            department_size = itemView.findViewById(R.id.department_size);
            cardView_department = itemView.findViewById(R.id.card_view);

        }
    }


}
