/*
 * Fills a RecyclerView with 57 English categories, built the same way as ListAllDepartment: three
 * parallel arrays are read at the row index to set a card's title, number string and image. A
 * click on a card opens ListMessage with "ms" and "mstitle" extras. Unlike the Arabic list, "ms"
 * is the row index plus 42, so the ms values sent from the two lists fall in separate ranges. The
 * row count comes from titles, so details and images must hold an entry at every index titles has,
 * in the same order.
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

public class ListAllDepartmentEnglish extends RecyclerView.Adapter<ListAllDepartmentEnglish.ViewHolder> {
    /**
     * Row titles. Their length, 57, sets getItemCount, and each entry pairs by index with details
     * and images, so all three arrays must be changed together.
     */
    private String[] titles = {
            "Justice",
            "Encouragement",
            "Advice",
            "Negativity",
            "Equality",
            "Motivation",
            "Wisdom",
            "Love",
            "Inspiration",
            "Life",
            "Marriage",
            "Funny",
            "Motherhood",
            "Friendship",
            "Relationship",
            "Birthday",
            "God",
            "Nerdy",
            "Happiness",
            "Science",
            "Philosophy",
            "Success",
            "Forgiveness",
            "Trust",
            "Hope",
            "Spirituality",
            "Health",
            "Support",
            "Time",
            "Character",
            "Respect",
            "Care",
            "Anger",
            "Miscellaneous",
            "Strength",
            "Children",
            "Regrets",
            "Disappointment",
            "Death",
            "Leadership",
            "Opinions",
            "Heaven",
            "Ignorance",
            "Beauty",
            "Karma",
            "Hate",
            "Goals",
            "Sacrifice",
            "Pain",
            "Excuses",
            "Generosity",
            "Gossip",
            "Creativity",
            "Gratitude",
            "Compassion",
            "Fortune",
            "Attitude",
    };

    /**
     * Text for department_size, one entry per title. The values are strings because
     * TextView.setText with an int would look the value up as a string resource ID.
     */
    private String[] details = {
            "19",
            "22",
            "28",
            "19",
            "40",
            "46",
            "81",
            "104",
            "155",
            "181",
            "50",
            "66",
            "39",
            "78",
            "11",
            "17",
            "18",
            "16",
            "48",
            "39",
            "98",
            "46",
            "22",
            "31",
            "36",
            "18",
            "28",
            "28",
            "37",
            "32",
            "14",
            "23",
            "50",
            "72",
            "26",
            "5",
            "31",
            "21",
            "27",
            "20",
            "48",
            "37",
            "25",
            "31",
            "17",
            "26",
            "52",
            "17",
            "27",
            "42",
            "41",
            "37",
            "36",
            "45",
            "34",
            "40",
            "42"
    };

    /**
     * Drawable resource IDs in the same order as titles. The names are used as they stand in the
     * resources, so this list must match the resource names rather than the titles' spelling.
     */
    private int[] images = {
            R.drawable.justice,
            R.drawable.encouragament,
            R.drawable.advice,
            R.drawable.negativity,
            R.drawable.equality,
            R.drawable.motivation,
            R.drawable.wisdom,
            R.drawable.love,
            R.drawable.inspiration,
            R.drawable.life,
            R.drawable.marriage,
            R.drawable.funny,
            R.drawable.mothehood,
            R.drawable.fiendship,
            R.drawable.relationship,
            R.drawable.birthday,
            R.drawable.gode,
            R.drawable.nerdy,
            R.drawable.happiness,
            R.drawable.science,
            R.drawable.philosophy,
            R.drawable.success,
            R.drawable.forgiveness,
            R.drawable.trust,
            R.drawable.hopee,
            R.drawable.spirituality,
            R.drawable.health,
            R.drawable.support,
            R.drawable.time,
            R.drawable.character,
            R.drawable.respect,
            R.drawable.care,
            R.drawable.anger,
            R.drawable.miscellaneous,
            R.drawable.strength,
            R.drawable.children,
            R.drawable.regrets,
            R.drawable.disappointment,
            R.drawable.death,
            R.drawable.leadership,
            R.drawable.opinions,
            R.drawable.heaven,
            R.drawable.ignorance,
            R.drawable.beauty,
            R.drawable.karma,
            R.drawable.hate,
            R.drawable.goals,
            R.drawable.sacrifice,
            R.drawable.pain,
            R.drawable.excuses,
            R.drawable.generosity,
            R.drawable.gossip,
            R.drawable.creativity,
            R.drawable.gratitude,
            R.drawable.compassion,
            R.drawable.fortune,
            R.drawable.attitude
    };

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent
        // still supplies the layout params for the card's root.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_all_department, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The row index reads all three arrays directly. An index past the end of details or
        // images throws ArrayIndexOutOfBoundsException.
        holder.department_type.setText(titles[position]);
        holder.department_size.setText(details[position]);
        holder.department_image.setImageResource(images[position]);
        // The listener is replaced on every bind, so a recycled card always opens the row it
        // currently shows.
        holder.cardView_department.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ListMessage.class);
                // Offset by 42, the row count of ListAllDepartment. Row 0, Justice, sends 42 and
                // row 56, Attitude, sends 98, so these values never overlap the 0 to 41 sent by
                // the Arabic list. This holds only while that list keeps exactly 42 rows.
                intent.putExtra("ms", position + 42);
                // The title is sent without the offset, since titles here is indexed from 0.
                intent.putExtra("mstitle", titles[position]);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 57, the length of titles.
        return titles.length;
    }

    /**
     * Holds the card's four child views, looked up once when the card is created, so that each
     * bind sets them without searching the layout again.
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
