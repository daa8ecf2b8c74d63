package com.mellevia.fashiongirlmakeover;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class DB {

    Player player = Player.getInstance();


    public void LoadFromDB(Context ctx) {

        Realm realm = Realm.getInstance(ctx);
        RealmQuery<SavePiece> query = realm.where(SavePiece.class);
        RealmResults<SavePiece> items = query.findAll();
        // The current look is cleared only when something was saved, so an empty store leaves the
        // look as it is.
        if (items.size() != 0) player.CurrentLook.clear();
        for (int i = 0; i < items.size(); i++) {
            SavePiece item = items.get(i);
            CategoryInfo info = new CategoryInfo();
            info.setCategoryID(item.getCategoryID());
            info.setCategoryName(item.getCategoryName());
            info.setCanRemove(item.isCanRemove());
            // The drawable is found again by its stored resource name, since resource IDs can
            // differ between builds. The saved PieceID is not read here. A name that no longer
            // resolves is skipped, so CheckDefaults can fill its category again.
            int id = ctx.getResources().getIdentifier(item.getPieceName(), "drawable", ctx.getPackageName());
            if (id == 0) continue;
            Piece p = new Piece(id, item.getIconID(), Types.fromInteger(item.getTypeEnum()));
            p.setZIndex(item.getZIndex());
            p.setCategoryInfo(info);
            player.CurrentLook.add(new CurrentLookItem(p));
        }
        realm.close();

    }

    /**
     * Replaces all stored pieces with CurrentLook. The old rows are deleted and one object is
     * written for each item, in list order, in one transaction, so a failed write keeps the old rows.
     */
    public void SaveAll(Context ctx) {

        Realm realm = Realm.getInstance(ctx);
        realm.beginTransaction();
        try {
            RealmQuery<SavePiece> query = realm.where(SavePiece.class);
            RealmResults<SavePiece> items = query.findAll();
            items.clear();

            for (int i = 0; i < player.CurrentLook.size(); i++) {

                // Every item needs a Piece with a CategoryInfo, or this loop throws.
                int resid = player.CurrentLook.get(i).Piece.getPieceID();
                String key = ctx.getResources().getResourceEntryName(resid);

                SavePiece p = realm.createObject(SavePiece.class);
                p.setPieceName(key);
                p.setPieceID(player.CurrentLook.get(i).Piece.getPieceID());
                p.setIconID(player.CurrentLook.get(i).Piece.getIconID());
                p.setZIndex(player.CurrentLook.get(i).Piece.getZIndex());
                p.setTypeEnum(Types.toInt(player.CurrentLook.get(i).Piece.getType()));
                p.setCategoryID(player.CurrentLook.get(i).Piece.getCategoryInfo().getCategoryID());
                p.setCategoryName(player.CurrentLook.get(i).Piece.getCategoryInfo().getCategoryName());
                p.setCanRemove(player.CurrentLook.get(i).Piece.getCategoryInfo().isCanRemove());
            }
            realm.commitTransaction();
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            throw e;
        } finally {
            realm.close();
        }
    }

}
