/*
 * Carries an ovalue with its match ids and count, and turns them into a MatchFilterDataLeagueBean
 * with fixed defaults.
 */
package com.fenlelia.vip.hxty.data

data class MatchFilterOdsMatchCountBean (
    val ovalue:String,
    val matchIds:String,
    val matchCount:Int
){
    fun convertOdsMatchCount():MatchFilterDataLeagueBean{
        return MatchFilterDataLeagueBean(ovalue,matchIds,matchCount,false,false,0,"","","","", ArrayList(),"")
    }
}
