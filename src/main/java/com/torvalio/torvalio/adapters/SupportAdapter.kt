/*
 * Shows a list of question-and-answer rows from the JSONArray built when the adapter is created,
 * where tapping a row expands it to reveal its answer. One shared index, positionThatIsExpanded,
 * is the only expansion state. The click handler updates it and asks RecyclerView to rebind the
 * affected rows, and onBindViewHolder reads it to choose the indicator text and whether the answer
 * is visible.
 */
package com.torvalio.torvalio.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvalio.torvalio.R
import com.torvalio.torvalio.utils.generateFrequentlyAskedQuestions
import org.json.JSONArray

class SupportAdapter(context: Context?) : RecyclerView.Adapter<SupportAdapter.ViewHolder>() {

    /**
     * Null means every row is collapsed; at most one row is expanded at a time because a click
     * replaces this single index.
     */
    var positionThatIsExpanded : Int? = null
    /**
     * Built once at construction. Each element must be an object with "question" and "answer"
     * strings, or getString throws JSONException during binding.
     */
    var questionsAndAnswers : JSONArray = generateFrequentlyAskedQuestions(context)

    override fun getItemCount(): Int {

        return questionsAndAnswers.length()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cellForRow = LayoutInflater.from(parent.context).inflate(R.layout.list_item_single_q_and_a, parent, false)
        return ViewHolder(cellForRow)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val question = questionsAndAnswers.getJSONObject(position).getString("question")
        val answer = questionsAndAnswers.getJSONObject(position).getString("answer")

        // The listener captures the position from this bind. For example, with row 2 expanded,
        // tapping row 5 rebinds row 2 collapsed and row 5 expanded, and tapping row 5 again sets
        // the index to null and rebinds it collapsed.
        holder.itemView.setOnClickListener {
            // collapse the previously expanded row, then toggle this one
            if(positionThatIsExpanded != null){
                notifyItemChanged(positionThatIsExpanded!!)
            }
            if(positionThatIsExpanded == null || positionThatIsExpanded != position) {
                positionThatIsExpanded = position
            } else {
                positionThatIsExpanded = null
            }
            notifyItemChanged(position)
        }

        // Rows whose answer is the literal "ERROR" show only the question; a tap still changes the
        // expanded index, but the answer and indicator stay hidden.
        if(answer == "ERROR"){
            holder.questionTextView?.text = question
            holder.indicatorTextView?.visibility = View.GONE
            holder.answerTextView?.visibility = View.GONE
        } else {
            holder.indicatorTextView?.visibility = View.VISIBLE
            if(positionThatIsExpanded == null || position != positionThatIsExpanded){
                holder.indicatorTextView?.text = "+"
                holder.answerTextView?.visibility = View.GONE
            } else {
                holder.indicatorTextView?.text = "–"
                holder.answerTextView?.visibility = View.VISIBLE
            }
            holder.questionTextView?.text = question
            holder.answerTextView?.text = answer
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var questionTextView : TextView? = itemView.findViewById(R.id.question_tv)
        var answerTextView : TextView? = itemView.findViewById(R.id.answer_tv)
        var indicatorTextView : TextView? = itemView.findViewById(R.id.expansion_indicator)
    }


}
