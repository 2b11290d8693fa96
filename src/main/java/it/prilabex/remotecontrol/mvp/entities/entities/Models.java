/*
 * Collects the six entity types into one requery EntityModel named "default", which a requery data
 * store is given so it knows which tables it manages.
 */
package it.prilabex.remotecontrol.mvp.entities.entities;

import io.requery.meta.EntityModel;
import io.requery.meta.EntityModelBuilder;

public class Models {
    /**
     * Private, so Models only serves as a holder for the DEFAULT constant.
     */
    private Models() {
    }

    public static final EntityModel DEFAULT =
            new EntityModelBuilder("default")
                    .addType(ProgramTable.$TYPE)
                    .addType(Program.$TYPE)
                    .addType(Alarm.$TYPE)
                    .addType(Heater.$TYPE)
                    .addType(AlarmDescription.$TYPE)
                    .addType(Status.$TYPE)
                    .build();

}
